package com.velvenix.trip.utils;

import android.content.Context;

import unnamed.Oa;
import unnamed.Zy;
import unnamed.eu;
import unnamed.qu;
import unnamed.ww;

/**
 * @description Glide 磁盘缓存配置
 */
@qu
public class GlideDiskCacheModule extends Zy {
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, which fits easily within int range.
     */
    @Override
    public void a(@Oa Context context, @Oa eu builder) {
        super.a(context, builder);
        // 设置磁盘缓存的大小（100MB）
        builder.a(new ww(context, 100 * 1024 * 1024));
    }

}
