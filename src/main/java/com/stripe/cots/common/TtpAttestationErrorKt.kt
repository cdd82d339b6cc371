/*
 * Converts the common attestation error into the aidlservice TtpAttestationError message by
 * picking a protocol code for each case. The message and detailed error code pass through
 * unchanged.
 */
package com.stripe.cots.common

/**
 * Because this when is an expression with no else branch, it must cover every case, so a newly
 * added error type will not compile until a branch is added here.
 */
fun TtpAttestationError.toProto(message: String, detailedErrorCode: String): com.stripe.cots.aidlservice.TtpAttestationError = when (this) {
  // Emulator and developer-option detection are grouped with all tampering subtypes under
  // DEVICE_TAMPERED.
  TtpAttestationError.EmulatorDetected,
  TtpAttestationError.DeveloperOptionsDetected,
  TtpAttestationError.DeviceTampered.GeneralViolationDetected,
  TtpAttestationError.DeviceTampered.RootingDetected,
  TtpAttestationError.DeviceTampered.PtraceDetected,
  TtpAttestationError.DeviceTampered.HookingDetected,
  TtpAttestationError.DeviceTampered.ClassTamperingDetected,
  -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.DEVICE_TAMPERED, message, detailedErrorCode)
  TtpAttestationError.ApiConnectionError -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.API_CONNECTION_ERROR, message, detailedErrorCode)
  TtpAttestationError.ServerError -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.SERVER_ERROR, message, detailedErrorCode)
  TtpAttestationError.ApiResponseDecoding -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.API_RESPONSE_DECODING, message, detailedErrorCode)
  TtpAttestationError.SessionExpired -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.SESSION_EXPIRED, message, detailedErrorCode)
  // MonitoringNotActive is sent as UNEXPECTED, so a receiver can tell it apart only by the message
  // or the detailed error code.
  TtpAttestationError.Unexpected, TtpAttestationError.MonitoringNotActive -> com.stripe.cots.aidlservice.TtpAttestationError(com.stripe.cots.aidlservice.TtpAttestationError.Code.UNEXPECTED, message, detailedErrorCode)
}
