package com.selvoto.base

/**
 * The gmdefault code ids are the pangle slots of the …FallbackRequestInfo classes.
 */
object Constants {
        // 基础域名

        const val baseUrl = "https://api.example/"
        const val APP_ID = "YOUR_APP_ID"
        const val SITE_CONFIG_FILE = "site_config_5815298"
        const val appName = "万能遥控器超能联"

        const val ENABLE_AD_PRELOAD = true

        const val Channel = "1"
        const val Type = "1"

        // 头条聚合id
        const val gmloadbannerid = "104123452"

        // 穿山甲id
        const val gmappid = "YOUR_GM_APP_ID"
        // 激励
        const val gmdefaultbjlcodeid = "978580603"
        // 插屏
        const val gmdefaultcpcodeid = "983553166"
        // 信息流
        const val gmdefaultfeedcodeid = "983553164"
        // 开屏
        const val gmdefaultkpcodeid = "896835575"
        // BD
        const val gmdefaultbannercodeid = "983553167"
        // 激励
        const val gmloadjlid = "103975655"
        // 插屏
        const val gmloadnocpid = "104123260"
        // 信息流
        const val gmloadxxlid = "104123259"
        // 开屏
        const val gmloadnokpid = "104123451"
        /**
         * Ad type codes are strings, so compare them as strings, not as numbers.
         */
        const val GM_CP = "10001" //插屏类型
        const val GM_JL = "10000" //激励类型
        const val GM_KP = "10003" //开屏类型
        const val GM_XXL = "10002" //信息流类型
        const val GM_Banner = "10004" //BD类型

}
