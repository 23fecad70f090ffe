package com.dalsalio.TrustDefender.RL;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import static com.dalsalio.TrustDefender.RL.strings.StringDecoder.decodeText;
import static com.dalsalio.TrustDefender.RL.strings.StringDecoder.decodeTextWithKey;

public interface IInternalService extends IInterface {
    List<String> getResults(List<String> list) throws RemoteException;

    public abstract class Stub extends Binder implements IInternalService {
        private static final String DESCRIPTOR = decodeText("", '\u00e1', '\u0000');
        public static final int TRANSACTION_getResults = 1;

        public Stub() {
            attachInterface(this, decodeTextWithKey("", '\u00e6', '\u0092', '\u0002'));
        }

        public static com.dalsalio.TrustDefender.RL.IInternalService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeTextWithKey("", 'z', ':', '\u0002'));
            if (iin == null || !(iin instanceof com.dalsalio.TrustDefender.RL.IInternalService)) {
                return new RemoteProxy(obj);
            }
            return (com.dalsalio.TrustDefender.RL.IInternalService) iin;
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel p0, Parcel p1, int flags) throws RemoteException {
            String descriptor = decodeText("", '\u00af', '\u0003');
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    p1.writeString(descriptor);
                    return true;
                case TRANSACTION_getResults /*1*/:
                    p0.enforceInterface(descriptor);
                    List<String> result = getResults(p0.createStringArrayList());
                    p1.writeNoException();
                    p1.writeStringList(result);
                    return true;
                default:
                    return super.onTransact(code, p0, p1, flags);
            }
        }

        private static class RemoteProxy implements IInternalService {
            private IBinder remote;
            public static IInternalService sDefaultImpl;

            public RemoteProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return decodeTextWithKey("", '\u00c9', 'R', '\u0000');
            }

            @Override
            public List<String> getResults(List<String> mList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeTextWithKey("", '\u00c0', '\u001c', '\u0001'));
                    _data.writeStringList(mList);
                    if (!this.remote.transact(Stub.TRANSACTION_getResults, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getResults(mList);
                    }
                    _reply.readException();
                    List<String> _result = _reply.createStringArrayList();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IInternalService getDefaultImpl() {
            return RemoteProxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IInternalService aIInternalService) {
            if (RemoteProxy.sDefaultImpl != null) {
                throw new IllegalStateException(decodeTextWithKey("", 'M', '\u0094', '\u0002'));
            } else if (aIInternalService == null) {
                return false;
            } else {
                RemoteProxy.sDefaultImpl = aIInternalService;
                return true;
            }
        }
    }

    class Default implements IInternalService {
        @Override
        public List<String> getResults(List<String> config) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }

}
