// Stand-in for UpdatePlugin's UpdateStrategy: the app's choices for showing and installing an update.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isShowDownloadDialog();

    boolean isAutoInstall();
}
