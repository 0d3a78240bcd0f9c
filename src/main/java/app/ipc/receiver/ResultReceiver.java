/*
 * Carries a result callback across a Parcel as a binder. Writing wraps this object in a
 * LocalReceiver stub the first time; reading turns the binder back into the same-process stub, or
 * into a Proxy when the binder lives elsewhere. Transactions arriving at the stub are passed to
 * onReceiveResult, which does nothing unless a subclass overrides it.
 */
package app.ipc.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver
  implements Parcelable
{
  // Rebuilds instances through the Parcel constructor, so every unparcelled receiver holds a stub
  // or a proxy, or null for a null binder.
  public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return new ResultReceiver(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return new ResultReceiver[size];
    }
  };
  // Stays null until this object is written to a Parcel, or when it was read from a Parcel that
  // held a null binder.
  public ResultReceiverInterface receiver;
  
  public ResultReceiver(Parcel parcel)
  {
    IBinder binder = parcel.readStrongBinder();
    ResultReceiverInterface remoteReceiver;
    if (binder == null)
    {
      remoteReceiver = null;
    }
    else
    {
      // reuse a local implementation when the binder lives in this process
      IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      // A binder from another process is wrapped in a Proxy, which only keeps the binder.
      remoteReceiver = localInterface instanceof ResultReceiverInterface ? (ResultReceiverInterface)localInterface : new ResultReceiverInterface.Stub.Proxy(binder);
    }
    receiver = remoteReceiver;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  // Empty hook; results delivered to a LocalReceiver end up here.
  public void onReceiveResult(int resultCode, Bundle resultData) {}
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Locking keeps two concurrent writes from creating two different LocalReceivers, so every
    // write sends the same binder.
    synchronized (this)
    {
      if (receiver == null) {
        receiver = new LocalReceiver();
      }
      parcel.writeStrongBinder(receiver.asBinder());
      return;
    }
  }
  
  // Inner, not static, so each stub is tied to the ResultReceiver that created it.
  public class LocalReceiver
    extends ResultReceiverInterface.Stub
  {
    public LocalReceiver() {}
    
    // Passes a result received over the binder on to the enclosing receiver.
    void deliverResult(int resultCode, Bundle resultData)
    {
      onReceiveResult(resultCode, resultData);
    }
  }
}
