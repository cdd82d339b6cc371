// Stands in for the over-the-air update controller of the BBPOS card-reader SDK
// (com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController), part of a proprietary device SDK that is
// not available. The code only hands it to its own wrapper; no member is called.
package com.stripe.bbpos.bbdevice.ota

class BBDeviceOTAController
