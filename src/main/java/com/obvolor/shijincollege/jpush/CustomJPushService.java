/*
 * Empty subclass of JPush's JCommonService; it adds or overrides nothing.
 */
package com.obvolor.shijincollege.jpush;

import cn.jpush.android.service.JCommonService;

public class CustomJPushService extends JCommonService {
}
