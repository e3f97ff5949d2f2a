// Stand-in for com.hjq.toast.Toaster (the Toaster library, not served by any registry reachable
// here): keeps the calls the app makes and shows a plain Android Toast.
package com.hjq.toast

import android.app.Application
import android.widget.Toast

object Toaster {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun show(text: CharSequence?) {
        val app = application ?: return
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
    }
}
