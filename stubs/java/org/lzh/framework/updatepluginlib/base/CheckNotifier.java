// Stand-in for UpdatePlugin's CheckNotifier: the update prompt the app subclasses.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    protected Update update;
    private Runnable download;

    public abstract Dialog create(Activity activity);

    /** Called by UpdateBuilder when the server offers a newer version. */
    public final void show(Activity activity, Update update, Runnable download) {
        this.update = update;
        this.download = download;
        create(activity).show();
    }

    public void sendDownloadRequest() {
        download.run();
    }

    /** The app sets no check callback, so a declined update only closes the prompt. */
    public void sendUserCancel() {
    }
}
