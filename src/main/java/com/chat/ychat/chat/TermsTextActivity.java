/*
 * Displays one terms document as plain text, chosen by the string extra that init reads.
 * loadContent compares that type against four fixed names. On a match it sets a fixed title, reads
 * the .txt asset of the same name line by line into termsContent, and shows the result. Any other
 * type leaves the title and content as laid out. Clicks either close the screen or gray the
 * content view.
 */
package com.chat.ychat.chat;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import app.binding.BackContentBindingBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import base.BaseActivity;

public class TermsTextActivity extends BaseActivity {

  private BackContentBindingBase binding;
  private StringBuilder termsContent = new StringBuilder();
  /**
   * loadContent calls equals on this value, so it must hold a string by then.
   */
  private String termsType;

  @Override
  public void init() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_more8_info_new_more);
    // Hands this activity to the layout as its click listener variable.
    binding.setClickListener(this);

    termsType = getExtraString();
  }

  @Override
  public void loadContent() {
  BufferedReader reader = null;
    // Matching is exact and case-sensitive, so "Service" would match none of the branches.
    if(termsType.equals("service")) {
      binding.titleView.setText("서비스 이용약관");

      try {
        reader = new BufferedReader(new InputStreamReader(getAssets().open("service.txt")));

        String mLine;
        while ((mLine = reader.readLine()) != null) {
          // A '\n' is appended to each line, because readLine drops terminators. A two-line file
          // yields "line1\nline2\n".
          termsContent.append(mLine).append('\n');
        }
      } catch (IOException e) {
        // On failure only the stack trace is printed, and whatever was read so far, possibly
        // nothing, is still shown.
        e.printStackTrace();

      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
          }
        }
      }
      // The four branches differ only in their title and asset name; each one ends by showing the
      // text collected in termsContent.
      binding.contentView.setText(termsContent);
    } else if(termsType.equals("privacy")) {
      binding.titleView.setText("개인정보 처리방침");

      try {
        reader = new BufferedReader(new InputStreamReader(getAssets().open("privacy.txt")));

        String mLine;
        while ((mLine = reader.readLine()) != null) {
          termsContent.append(mLine).append('\n');
        }
      } catch (IOException e) {
        e.printStackTrace();

      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
          }
        }
      }
      binding.contentView.setText(termsContent);
    } else if(termsType.equals("location")) {
      binding.titleView.setText("위치기반서비스 이용약관");

      try {
        reader = new BufferedReader(new InputStreamReader(getAssets().open("location.txt")));

        String mLine;
        while ((mLine = reader.readLine()) != null) {
          termsContent.append(mLine).append('\n');
        }
      } catch (IOException e) {
        e.printStackTrace();

      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
          }
        }
      }
      binding.contentView.setText(termsContent);
    } else if(termsType.equals("ugc")) {
      binding.titleView.setText("사용자 제작 컨텐츠(UGC) 정책");

      try {
        reader = new BufferedReader(new InputStreamReader(getAssets().open("ugc.txt")));

        String mLine;
        while ((mLine = reader.readLine()) != null) {
          termsContent.append(mLine).append('\n');
        }
      } catch (IOException e) {
        e.printStackTrace();

      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
          }
        }
      }
      binding.contentView.setText(termsContent);
    }

  }

  @Override
  public void onViewClick(int id) {
    if(R.id.btnBack==id) {
      finish();
    } else {
      // Any click other than back sets the content view's background to gray, and no other view is
      // touched.
      int colorGray = Color.parseColor("#eeeeee");

      setViewsBackground(
              colorGray,
              binding.contentView
      );

    }
  }
}
