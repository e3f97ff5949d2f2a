package com.selvoto.base.ext

import com.selvoto.base.util.AppMkHelper

/** Stored switch: true turns every ad placement off. False unless stored true. */
fun isAttribution(): Boolean = AppMkHelper.decodeBoolean("IS_ATTRIBUTION", false)
