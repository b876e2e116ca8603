package com.obvolor.shijincollege.ui.chat.image;

import com.obvolor.base.model.BaseModel;

/**
 * 图片预览
 */
public class ImageModel extends BaseModel {
}
