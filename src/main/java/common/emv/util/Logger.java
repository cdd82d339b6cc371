package common.emv.util;

/**
 * Log 工具类
 */
public class Logger {
    public interface LoggerDelegate {
        void v(String message);

        void d(String message);

        void w(String message);

        void i(String message);

        void e(String message, Throwable t);
    }

    public static LoggerDelegate delegate;

    public static boolean isLogEnable() {
        return delegate != null;
    }

    public static void v(String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.v(format(message, params));
        }
    }

    public static void d(String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.d(format(message, params));
        }
    }

    public static void w(String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.w(format(message, params));
        }
    }

    public static void i(String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.i(format(message, params));
        }
    }

    public static void e(String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.e(format(message, params), null);
        }
    }

    public static void e(Throwable t, String message, Object... params) {
        LoggerDelegate delegate_ = delegate;
        if (delegate_ != null) {
            delegate_.e(format(message, params), t);
        }
    }

    public static String format(String message, Object... params){
        String result = message;
        if (params != null && params.length > 0) {
            result = String.format(message, params);
        }
        return result;
    }

    public static void init(LoggerDelegate delegate) {
        Logger.delegate = delegate;
    }
}
