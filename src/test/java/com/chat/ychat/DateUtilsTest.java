package com.chat.ychat;

import static org.junit.Assert.assertEquals;

import com.chat.ychat.util.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.TimeZone;

/** DateUtils' texts on an English device in Korea's zone, and in UTC. */
public class DateUtilsTest {
    private static final long HOUR = 3600000L;
    private static final TimeZone KOREA = TimeZone.getTimeZone("Asia/Seoul");
    /**
     * These are read at class load, before englishDeviceInKorea changes them, so restore puts back
     * the machine's own values.
     */
    private static final TimeZone zone = TimeZone.getDefault();
    private static final Locale locale = Locale.getDefault();

    @BeforeClass
    public static void englishDeviceInKorea() {
        Locale.setDefault(Locale.ENGLISH);
        TimeZone.setDefault(KOREA);
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void timeAgoReadsTheGapWhateverTheZone() {
        // Only the gap counts: 20 h and 3 h read the same in the Korea zone and in UTC. The
        // finally block returns the class zone for the other test.
        long now = 1700000000000L;
        assertEquals("20시간전", DateUtils.timeAgo(now, now - 20 * HOUR));
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("3시간전", DateUtils.timeAgo(now, now - 3 * HOUR));
        } finally {
            TimeZone.setDefault(KOREA);
        }
    }

    @Test
    public void datesAreKoreanOnAnEnglishDevice() {
        // 2024-03-05 is a Tuesday, and 22:15 reads as PM 10:15. Both come out in Korean even
        // though the locale is English.
        long time = ZonedDateTime.of(2024, 3, 5, 22, 15, 0, 0, ZoneId.of("Asia/Seoul")).toInstant().toEpochMilli();
        assertEquals("2024년 03월 05일 화요일", DateUtils.formatKoreanDate(time));
        assertEquals("오후 10:15", DateUtils.formatAmPm(time));
    }
}
