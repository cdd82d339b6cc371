package com.s.ft;

import java.lang.reflect.Constructor;

import lombok.SneakyThrows;

/**
 * Runs the same lookup, build and dispatch steps as ReaderTransport, for read requests, and gets
 * the bytes back through PayloadReadTask.
 */
public final class PayloadReader implements PayloadSource {

    com.s.logging.Logger key;

    private com.s.fr.BaseState config;

    private com.s.profile.Profile billingService;

    private com.s.dispatch.Dispatcher terminal;

    public PayloadReader( com.s.fr.BaseState config,
                          com.s.profile.Profile billingService,
                          com.s.dispatch.Dispatcher terminal ) {

        // The logger carries its own component name but the same SDK name and version as the other
        // readers.
        key = com.s.logging.Logger.create( "ContactlessReaderSdk::core", "Billing", "3.0.6" );

        this.config = config;

        this.billingService = billingService;

        this.terminal = terminal;
    }

    /**
     * inState and asDll_t go straight to buildReadRequest. Returns an empty array, not null, when
     * no bytes are written back.
     */
    @Override
    @SneakyThrows
    public final byte[] read( byte[] inState, int asDll_t ) throws com.s.exception.ReaderException {

        byte[][] arr$;
        byte[] results_t = new byte[0];
        arr$ = new byte[][] { results_t };

        {

            com.s.profile.Profile pMsgBuilder;
            try {

                pMsgBuilder = config.settings.getProfile();

                // A missing builder ends in a SecurityException, which the catch below wraps as
                // ReaderException.
                if( !( com.s.builder.MessageBuilders.registry.containsKey( pMsgBuilder ) ) ) {

                    Class c;
                    Class[] argType;
                    Object[] args;
                    Constructor cnstr;
                    try {

                        args = new Object[]{"Security Incident : Failed to build ProcessMessageBuilder."};

                        argType = new Class[]{ String.class };

                        c = SecurityException.class;
                        cnstr = c.getDeclaredConstructor( argType );

                        throw (Throwable) cnstr.newInstance( args );

                    }
                    catch( Throwable tex ) {

                        Throwable cause = tex.getCause();

                        if( cause != null ) {
                            throw cause;
                        }
                        else {
                            throw tex;
                        }
                    }

                }

                // The third argument is always 0 from this method; callers cannot change it.
                final com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildReadRequest( billingService, inState, 0, asDll_t );

                com.s.call.Call dispatched = terminal.dispatch( with );
                new PayloadReadTask( this, dispatched.getResponse(), dispatched, arr$ );

            } catch( Exception ex ) {

                // Casting and handler failures surface here too, all as ReaderException.
                throw new com.s.exception.ReaderException( ex );
            }

        }

        return arr$[0];
    }


}
