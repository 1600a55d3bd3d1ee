package app.remote

import android.os.RemoteException
import app.core.auth.model.VideoLink
import c.d.b.d.a.c_2
import c.d.b.d.a.d_2
import c.d.b.d.a.a.e_2
import c.d.b.d.a.a.i
import c.d.b.d.a.a.l

class RemoteResultHandler(val source: VideoLink) : d_2.a_2 {

    override fun a(request: d_2.b_2?, result: d_2?, flag: Boolean) {
        // A null result is ignored. With no '=' in the url, indexOf returns -1, so the whole url
        // becomes the id.
        if (result != null) {
            // the id is everything after the first '='
            val id = source.url.run { substring(this.indexOf("=") + 1) }
            val player = result as l
            try {
                (player.b_4 as e_2.a_2.a_3).a(id, 0)
            } catch (e: RemoteException) {
                throw i(e)
            }
        }
    }

    override fun a(request: d_2.b_2?, response: c_2?) {

    }
}
