/*
 * Tells whether a text carries any of the missed-call marker constants.
 */
package com.live.module_message.utils

import androidx.annotation.Keep

@Keep
object MessageVideoCallStatusUtils {
    /**
     * 未接通话标记（不同语言）
     */
    const val missCall="miss"

    const val missCall1="فائت"

    const val missCall2="miss"

    const val missCall3="मिस्ड"


    /**
     * Returns false for null; otherwise true if any marker occurs as a substring, so a word like
     * "dismiss" also matches "miss".
     */
    fun isVideoCall(content:String?):Boolean{


        if(content==null){
            return false
        }else{
            return content.contains(missCall)
                    || content.contains(missCall1)
                    || content.contains(missCall2)
                    || content.contains(missCall3)
        }


    }
}
