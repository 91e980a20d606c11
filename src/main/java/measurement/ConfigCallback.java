/*
 * Binder-style callback that receives a changed configuration as a Bundle.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface ConfigCallback extends IInterface {
  void onConfigChanged(Bundle bundle);
}
