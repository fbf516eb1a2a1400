/*
 * Turns a string into the lowercase hexadecimal MD5 digest of its UTF-8 bytes, and returns null if
 * any step throws, including a null input.
 */
package com.live.andu.login.util;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String info) {
        try {
            //需要计算摘要的内容
            byte[] btInput = info.getBytes("UTF-8");
            // 创建具有MD5算法的信息摘要
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                int tmp = md[i] & 0xff;
                // Pads values below 16 to two digits: byte 10 gives "0a" and byte -1 masks to 255
                // and gives "ff", so 16 digest bytes make 32 characters.
                if (tmp < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(tmp)); // 此处将Integer转为十六进制的字符串
            }
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
