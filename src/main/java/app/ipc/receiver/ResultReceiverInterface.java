/*
 * Binder interface for delivering a result code with an optional Bundle. Stub is the receiving
 * side: it registers itself under the descriptor string, decodes transaction code 1 into an int
 * and a Bundle, and passes them to its enclosing ResultReceiver through
 * LocalReceiver.deliverResult. Proxy only wraps a remote binder.
 */
package app.ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ResultReceiverInterface
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements ResultReceiverInterface
  {
    public static final int defaultTransactionCode;
    
    static
    {
      defaultTransactionCode = 0;
    }
    
    public Stub()
    {
      // Registering under this descriptor lets queryLocalInterface return this stub, which
      // ResultReceiver's Parcel constructor uses to skip the proxy in the same process.
      attachInterface(this, "android.support.v4.os.IResultReceiver");
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if (code != 1)
      {
        // For INTERFACE_TRANSACTION the stub replies with its descriptor string. Any other code goes to
        // Binder's default handling.
        if (code != IBinder.INTERFACE_TRANSACTION) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("android.support.v4.os.IResultReceiver");
        return true;
      }
      // Rejects data whose interface token doesn't match this descriptor before any field is read.
      data.enforceInterface("android.support.v4.os.IResultReceiver");
      int resultCode = data.readInt();
      // A nonzero flag int means a Bundle follows; zero yields a null Bundle.
      Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
      // The cast requires this stub to be a LocalReceiver; any other subclass would throw
      // ClassCastException here.
      ResultReceiver.LocalReceiver localReceiver = (ResultReceiver.LocalReceiver)this;
      localReceiver.deliverResult(resultCode, resultData);
      return true;
    }
    
    public static class Proxy
      implements ResultReceiverInterface
    {
      public IBinder remote;
      
      public Proxy(IBinder binder)
      {
        remote = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        // Returning the wrapped binder means writing a proxy back into a Parcel passes along the
        // original remote object.
        return remote;
      }
    }
  }
}
