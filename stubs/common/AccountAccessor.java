// Stand-in for outside code: the account accessor service interface.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
