/*
 * Turns the small integer codes used for whiteboard pen size, pen colour and text size into pixel
 * sizes from dimension resources, colour values, text labels and text-size numbers. Each method is
 * a plain switch with no state. Codes outside the listed range give the same result as the largest
 * size or black.
 */
package com.obvolor.shijincollege.utils;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

public class OnlineTeachPaintUtil {
    /**
     * 根据画笔大小的枚举属性，转换成对应值
     * 0:最小 1:较小 2:中等 3:最大
     **/
    public static int getPaintSizeByEnum(int paintSize_enum) {

        // Codes 0–3 pick radio1 to radio4; the default repeats case 3, so -1 or 7 also give
        // radio4.
        switch (paintSize_enum) {
            case 0:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_paint_radio1);
            case 1:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_paint_radio2);
            case 2:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_paint_radio3);
            case 3:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_paint_radio4);
            default:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_paint_radio4);
        }

    }

    /**
     * 根据画笔颜色的枚举属性，转换成对应颜色值
     */
    public static int getPaintColorByEnum(int paintColor_enum) {
        // Twelve colours are mapped to codes 0–11; any other code, such as 12 or -1, gives black,
        // the same as 11.
        switch (paintColor_enum) {
            case 0:
                return ResUtil.getColor(R.color.paint_red);
            case 1:
                return ResUtil.getColor(R.color.paint_orange);
            case 2:
                return ResUtil.getColor(R.color.paint_yellow);
            case 3:
                return ResUtil.getColor(R.color.paint_green);
            case 4:
                return ResUtil.getColor(R.color.paint_blue);
            case 5:
                return ResUtil.getColor(R.color.paint_dark_blue);
            case 6:
                return ResUtil.getColor(R.color.paint_violet);
            case 7:
                return ResUtil.getColor(R.color.paint_pink);
            case 8:
                return ResUtil.getColor(R.color.paint_white);
            case 9:
                return ResUtil.getColor(R.color.paint_light_grey);
            case 10:
                return ResUtil.getColor(R.color.paint_dark_grey);
            case 11:
                return ResUtil.getColor(R.color.paint_black);
            default:
                return ResUtil.getColor(R.color.paint_black);
        }
    }

    /**
     * 根据文字大小的枚举属性，转换成对应值
     * 0:最小 1:较小 2:中等 3:最大
     **/
    public static int getTextSizeByEnum(int textSize_enum) {
        // Codes 0–3 select text_size1 to text_size4; any other code falls back to text_size4.
        switch (textSize_enum) {
            case 0:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_text_size1);
            case 1:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_text_size2);
            case 2:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_text_size3);
            case 3:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_text_size4);
            default:
                return ResUtil.getDimensionPixelSize(R.dimen.online_teach_text_size4);
        }
    }

    /**
     * 使用数字代表文字大小
     */
    public static String getTextStringByEnum(int textSize_enum) {
        // Returns the number shown to the user for each text size; for example, code 1 gives "12",
        // and codes outside 0–3 give "16".
        switch (textSize_enum) {
            case 0:
                return "10";
            case 1:
                return "12";
            case 2:
                return "14";
            case 3:
                return "16";
            default:
                return "16";
        }
    }

    /**
     * 转换成为Zego文字对应值
     * Zego文字最小值为20
     * 转换成ZG文字尺寸的枚举值
     * 0:最小 1:较小 2:中等 3:最大
     **/
    public static int getZegoTextSizeByEnum(int textSize_enum) {
        // The values follow 20 + 2 × code for codes 0–3; for example, code 2 gives 24. Any other
        // code gives 26.
        switch (textSize_enum) {
            case 0:
                return 20;
            case 1:
                return 22;
            case 2:
                return 24;
            case 3:
                return 26;
            default:
                return 26;
        }
    }
}
