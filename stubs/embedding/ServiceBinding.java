// Stand-in for outside code: a binding to a running service.
package embedding;

import android.app.Service;

public class ServiceBinding {
    public final Service service;

    public ServiceBinding(Service service) {
        this.service = service;
    }
}
