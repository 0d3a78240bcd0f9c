/*
 * Declares no methods of its own beyond those inherited from IInterface.
 */
package app.ipc.base;

import android.os.IInterface;

public interface IpcInterface extends IInterface
{
}
