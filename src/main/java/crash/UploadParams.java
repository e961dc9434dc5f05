package crash;

import java.io.File;
import java.util.List;

/**
 * What a log upload needs: app id, device id, process name and the files.
 */
public final class UploadParams {
    public String appId;
    public String deviceId;
    public String processName;
    public List<File> files;
}
