package com.s.ft;

import java.lang.reflect.Constructor;

import lombok.SneakyThrows;

/**
 * Sends each request through the message builder registered for the current profile and the
 * dispatcher, then reads the answer from a one-element array that the matching task fills. Every
 * Exception on the way reaches the caller as ReaderException.
 */
public final class ReaderTransport implements Transport {

    com.s.logging.Logger key;

    private com.s.fr.BaseState config;
    private com.s.profile.Profile billingService;
    private com.s.dispatch.Dispatcher terminal;

    public ReaderTransport( com.s.fr.BaseState config,
                            com.s.profile.Profile billingService,
                            com.s.dispatch.Dispatcher terminal ) {

        // The logger is package-visible so the task classes can reach it through their transport.
        key = com.s.logging.Logger.create( "ContactlessReaderSdk::core", "As", "3.0.6" );

        this.config = config;
        this.billingService = billingService;
        this.terminal = terminal;
    }

    /**
     * Returns the empty array set up below, not null, when the handler never writes the slot, as
     * onOther does.
     */
    @Override
    @SneakyThrows
    public final byte[] requestData( byte[] address, byte[] exception, byte[] data ) throws com.s.exception.ReaderException {
        byte[][] arr$;
        byte[] results_t = new byte[0];
        arr$ = new byte[][] { results_t };

        {

            com.s.profile.Profile pMsgBuilder;
            try {

                // The profile is fetched on every call, so a change in config.settings applies to
                // the next request without a new transport.
                pMsgBuilder = config.settings.getProfile();

                // Without a builder for this profile no request can be built, so the call fails
                // here instead of casting a null registry value below.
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

                        // A SecurityException built from a message alone has no cause, so the
                        // catch rethrows it as is. Only a failing reflective call, whose cause is
                        // set, is unwrapped to that cause. @SneakyThrows lets the Throwable
                        // through without a throws clause.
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

                // The registry value must be a ProcessMessageBuilder; anything else raises
                // ClassCastException, which the catch below wraps.
                com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildDataRequest( billingService, address, exception, data );
                com.s.call.Call dispatched = terminal.dispatch( with );
                // the handler stores the result in arr$
                new ResponseTask( this, dispatched.getResponse(), dispatched, arr$ );
            }
            catch( Exception ex ) {
                // This covers the lookup, build, dispatch and handler steps, including the
                // SecurityException above. Errors are not Exceptions and pass through unwrapped.
                throw new com.s.exception.ReaderException( ex );
            }
        }

        return arr$[0];
    }

    /**
     * Returns null when the handler leaves the slot untouched.
     */
    @Override
    @SneakyThrows
    public final com.s.outcome.Outcome requestOutcome( byte[] address, byte[] fromState ) throws com.s.exception.ReaderException {
        com.s.outcome.Outcome[] results_t;
        results_t = new com.s.outcome.Outcome[1];

        {
            com.s.profile.Profile pMsgBuilder;

            try {

                pMsgBuilder = config.settings.getProfile();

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

                com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildOutcomeRequest( billingService, address, fromState );
                com.s.call.Call dispatched = terminal.dispatch( with );
                new OutcomeTask( this, dispatched.getResponse(), dispatched, results_t );
            }
            catch( Exception ex ) {
                throw new com.s.exception.ReaderException( ex );
            }
        }

        return results_t[0];
    }

    /**
     * Starts at false, so a response that never reaches onSuccess reads as a failed check.
     */
    @Override
    @SneakyThrows
    public final boolean check( byte[] address, byte[] object ) throws com.s.exception.ReaderException {
        boolean[] results_t;
        results_t = new boolean[] { false } ;

        {
            com.s.profile.Profile pMsgBuilder;

            try {

                pMsgBuilder = config.settings.getProfile();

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

                com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildCheckRequest( billingService, address, object );
                com.s.call.Call dispatched = terminal.dispatch( with );
                new BooleanTask( this, dispatched.getResponse(), dispatched, results_t );
            }
            catch( Exception ex ) {
                throw new com.s.exception.ReaderException( ex );
            }
        }

        return results_t[0];
    }

    /**
     * Same default of false as check; true needs a successful DefaultSession in the response
     * payload.
     */
    @Override
    @SneakyThrows
    public final boolean verify( byte[] address, byte[] fromState, byte[] object ) throws com.s.exception.ReaderException {
        boolean[] results_t;
        results_t = new boolean[] { false } ;

        {
            com.s.profile.Profile pMsgBuilder;

            try {

                pMsgBuilder = config.settings.getProfile();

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

                com.s.call.Call with = ( ( com.s.message.ProcessMessageBuilder ) com.s.builder.MessageBuilders.registry.get( pMsgBuilder ) ).buildVerifyRequest( billingService, address, fromState, object );
                com.s.call.Call dispatched = terminal.dispatch( with );
                new VerifyTask( this, dispatched.getResponse(), dispatched, results_t );
            }
            catch( Exception ex ) {
                throw new com.s.exception.ReaderException( ex );
            }
        }

        return results_t[0];
    }


}
