/*
 * Checks that ExtendedTypesHelper.matchType recognises AAMVA driver-licence text and builds the
 * holder's full name. Text without the header, or without name elements, matches no licence.
 */
package com.lanranix.cardkeeper.barcode.model

import com.lanranix.cardkeeper.util.sampleLicense
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExtendedTypesHelperTest {
    /**
     * The cast to DriverLicenseType? turns a null match into null, but a match of another type
     * would throw ClassCastException.
     */
    private fun fullName(text: String) = (ExtendedTypesHelper.matchType(text) as DriverLicenseType?)?.fullName

    @Test
    fun aamvaTextGivesTheLicenceHoldersNameAndOtherTextNothing() {
        assertEquals("ALEX JORDAN RIVERA", fullName(sampleLicense))
        // First element on the header line, first name under the older DCT id, no middle name.
        assertEquals("SAM LEE", fullName("@\n\u001e\rANSI 636000030001DL00310100DLDCSLEE\nDCTSAM\r"))
        assertNull(fullName("DCSRIVERA\nDACALEX"))
        // A header with elements but no name elements is not a licence either.
        assertNull(fullName("@\n\u001e\rANSI 636000100002DL00410160DLDAQS1234567\nDBB04151990\r"))
        assertNull(fullName("Gym 123456789"))
    }
}
