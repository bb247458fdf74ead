/*
 * Formats and parses timestamps for display, using shared static SimpleDateFormat instances. ISO
 * strings become milliseconds, optionally shifted forward nine hours. timeAgo turns those
 * milliseconds into a relative Korean label. isDifferentDay and formatKoreanDate deal with
 * calendar days. Parse failures return 0 instead of throwing, so callers always get a number.
 */
package com.chat.ychat.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

/**
 * 날짜 유틸리티 클래스
 *
 */
public class DateUtils {

    /**
     * Public, so other code can parse or format with it. The 'T' and 'Z' are matched as literal
     * text, so the parsed instant is read in the default time zone.
     */
    public static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy.MM");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat elapsedFormat = new SimpleDateFormat("dd|HH : mm : ss ");
    private static SimpleDateFormat amPmTimeFormat = new SimpleDateFormat("a hh:mm", Locale.KOREAN);
    private static SimpleDateFormat koreanDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일 E요일", Locale.KOREAN);
    private static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    // 결과: "오후 10:15" 형식 문자열 반환 (AM/PM + hh:mm)
    public static String formatAmPm(long timestamp) {
        return amPmTimeFormat.format(new Date(timestamp));
    }

    /**
     * ISO 문자열 → 밀리초 반환
     */
    public static long parseToMillis(String isoString) {
        try {
            Date date = isoFormat.parse(isoString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 0);
            return cal.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse returns 0, the epoch, so timeAgo would show a very large day count
            // rather than fail.
            return 0;
        }
    }

    /**
     * ISO 문자열 → 밀리초 반환 (+9시간 보정)
     */
    public static long parseToMillisKst(String isoString) {
        try {
            Date date = isoFormat.parse(isoString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 9); // +9시간 보정
            return cal.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String timeAgo(long nowMs, String isoString) {
        // Goes through the +9 hour variant, so the label is based on an instant nine hours later
        // than parseToMillis would give.
        return timeAgo(nowMs, parseToMillisKst(isoString));
    }

    public static String timeAgo(long nowMs, long timeMs) {
        long gapMs = nowMs - timeMs;

        // A time in the future gives a negative gap, which is logged and clamped to zero, so it
        // reads as 0초전.
        if (gapMs < 0) {
            Logger.log("gapMilli", gapMs);
            gapMs = 0;
        }

        try {

            // 경과 시간을 일, 시, 분, 초로 나눠 읽는다
            // 날
            int daydiff = (int) (gapMs / 86400000L);
            // 시간
            int hourdiff = (int) (gapMs / 3600000L % 24);
            // 분
            int mindiff = (int) (gapMs / 60000L % 60);
            // 초
            int secdiff = (int) (gapMs / 1000L % 60);

            String str = "";
            // Only the largest nonzero unit is shown. For example, 90,061,000 ms is 1 day, 1 hour,
            // 1 minute and 1 second, and yields just 1일전.
            if (daydiff > 0) str = daydiff + "일전";
            else if (hourdiff > 0) str = hourdiff + "시간전";
            else if (mindiff > 0) str = mindiff + "분전";
            else if (secdiff >= 0) {
                // Because the gap was clamped, secdiff is never negative, so every gap under a
                // minute lands here. Seconds under 5 become 0 and the rest drop by 4: 7 s shows
                // 3초전 and 59 s shows 55초전.
                if (secdiff < 5) secdiff = 0;
                else secdiff = secdiff - 4;
                str = secdiff + "초전";
            }

            return str;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the try block throws.
        return "";
    }

    /**
     * Compares year, month and day-of-month in the default time zone. So 23:59 and 00:01 of the
     * next day count as different although they are two minutes apart, while any two times on the
     * same date return false.
     */
    public static boolean isDifferentDay(long lastTime, long nowTime) {

        Calendar lastCalendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        lastCalendar.setTimeInMillis(lastTime);
        now.setTimeInMillis(nowTime);

        int lastYear = lastCalendar.get(Calendar.YEAR);
        int currentYear = now.get(Calendar.YEAR);

        int lastMonth = lastCalendar.get(Calendar.MONTH);
        int currentMonth = now.get(Calendar.MONTH);

        int lastDate = lastCalendar.get(Calendar.DATE);
        int currentDate = now.get(Calendar.DATE);

        // Year is checked first because the same month and date in different years must still
        // count as a new day.
        if (lastYear != currentYear) return true;
        else if (lastMonth != currentMonth) return true;
        else if (lastDate != currentDate) return true;
        return false;
    }

    public static String formatKoreanDate(long millis) {
        return koreanDateFormat.format(new Date(millis));
    }
}
