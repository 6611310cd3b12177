/*
 * Configures Glide through its @GlideModule annotation, giving its disk cache a size cap in the
 * app's internal cache directory.
 */
package com.velvenix.trip.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * @description Glide 磁盘缓存配置
 */
@GlideModule
public class GlideDiskCacheModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Base options are applied first; the disk cache set next is capped at 100 * 1024 * 1024 =
        // 104,857,600 bytes.
        super.applyOptions(context, builder);
        // 设置磁盘缓存的大小（100MB）
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
    }

}
