package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chat.ychat.R;

import app.binding.PhotoBindingBase;
import base.BaseActivity;

/**
 * Shows a picture: its small image at once, then the big one, zoomable.
 */
public class PhotoViewerScreen extends BaseActivity {
    private PhotoBindingBase binding;

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_viewer);
        binding.setClickListener(this);
    }

    @Override
    public void loadContent() {
        // Two views and two separate loads; neither waits for the other, so the small picture can
        // show first.
        Glide.with(this).load(getIntent().getStringExtra("small")).into(binding.imgThumb);
        Glide.with(this).load(getIntent().getStringExtra("big")).into(binding.photoView);
    }
}
