package com.s.ft;

import java.lang.reflect.Constructor;

import lombok.SneakyThrows;

/**
 * Runs the same lookup, build and dispatch steps as the other readers, with no caller input, and
 * gets the bytes back through ValueReadTask.
 */
public final class ValueReader implements ValueSource {

    com.s.logging.Logger key;

    private com.s.fr.BaseState config;

    private com.s.profile.Profile billingService;

    private com.s.dispatch.Dispatcher terminal;

    public ValueReader( com.s.fr.BaseState config,
                        com.s.profile.Profile billingService,
                        com.s.dispatch.Dispatcher terminal ) {

        key = com.s.logging.Logger.create( "ContactlessReaderSdk::core", "Dashboard", "3.0.6" );

        this.config = config;
        this.billingService = billingService;
        this.terminal = terminal;

    }

    @Override
    @SneakyThrows
    public final byte[] read() throws com.s.exception.ReaderException {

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

                // The second argument is fixed at 4 on every call.
                final com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildValueRequest( billingService, 4 );

                com.s.call.Call dispatched = terminal.dispatch( with );
                new ValueReadTask( this, dispatched.getResponse(), dispatched, arr$ );
            }
            catch( Exception ex ) {
                // Lookup, build, dispatch and handler failures all reach the caller here as
                // ReaderException.
                throw new com.s.exception.ReaderException( ex );
            }
        }

        return arr$[0];
    }

}
