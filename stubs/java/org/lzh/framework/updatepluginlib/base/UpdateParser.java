// Stand-in for UpdatePlugin's UpdateParser: turns the check response into an Update (null when there is none).
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateParser {
    Update parse(String response) throws Exception;
}
