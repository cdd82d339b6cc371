/*
 * Builds a new ApiException tagged ErrorCode.UNKNOWN with 404 and three null trailing arguments.
 */
package be.zallelin.kiosk.data;

public final class ApiErrors {
    public static ApiException unknownError() {
        return new ApiException(ErrorCode.UNKNOWN, 404, null, null, null);
    }
}
