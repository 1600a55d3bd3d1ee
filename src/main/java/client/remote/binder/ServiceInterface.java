/*
 * Turns an IBinder into a ServiceInterface for callers of the remote service. Stub.asInterface
 * prefers the object registered under DESCRIPTOR in this process; otherwise it wraps the binder in
 * a Proxy, which only hands the binder back.
 */
package client.remote.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the remote service.
 */
public interface ServiceInterface extends IInterface {

    final class Stub {
        /**
         * This must match the descriptor the service side registers, or queryLocalInterface never
         * finds the local object.
         */
        public static final String DESCRIPTOR = "client.remote.binder.ServiceInterface";

        private Stub() {
        }

        /**
         * A binder in this process gives its own interface; a remote one gets a proxy. Null stays
         * null.
         */
        public static ServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceInterface) {
                return (ServiceInterface) local;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy implements ServiceInterface {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
