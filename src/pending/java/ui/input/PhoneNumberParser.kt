/*
 * Validates phone numbers, using the device's country as the default region. isValidNumber runs
 * the private parse, which trims the raw text to its phone part, splits off an extension and a
 * country code, strips a national prefix, checks the length and fills the shared parseState. The
 * country code of that result then picks the region metadata against which the number type is
 * checked. parse throws NumberParseException for text it cannot read, and isValidNumber lets it
 * propagate, so callers get either an exception or a boolean.
 */
package ui.input

import com.google.i18n.phonenumbers.NumberParseException
import java.util.Locale
import java.util.logging.Level
import phone.DeliveryOrderMapper
import phone.PhoneTypingFormatter
import phone.RegionPhoneUtil

class PhoneNumberParser {

    /**
     * Read once at construction, so a later locale change does not affect this instance.
     */
    val regionCode: String = Locale.getDefault().country
    val phoneUtil = RegionPhoneUtil
        .getInstance()
    /**
     * One mutable result reused by every parse call; its fields are overwritten each time, so a
     * returned value is current only until the next call.
     */
    val parseState = DeliveryOrderMapper()
    val asYouTypeFormatter = PhoneTypingFormatter(
        regionCode
    )

    /**
     * Parses [phone] with the device region as default and checks it against the metadata
     * of the region the number belongs to.
     */
    @Throws(NumberParseException::class)
    fun isValidNumber(
        phone: String
    ): Boolean {
        // Parse errors propagate from here; only parseable input reaches the region checks below.
        val number = parse(
            numberToParse = phone,
            defaultRegion = regionCode
        )
        val countryCode = number.countryCode
        // A country code can map to several regions, and the one chosen decides which metadata the
        // final check uses.
        val regionCodes = phoneUtil.countryCodeToRegionCodeMap[countryCode]
        val numberRegion: String? = if (regionCodes != null) {
            if (regionCodes.size == 1) {
                regionCodes[0]
            } else {
                // With several candidates, the first region whose leading-digits pattern matches
                // the start of the national significant number wins; a region without such a
                // pattern is taken when its number type for these digits is not 12.
                val nationalSignificantNumber = RegionPhoneUtil.getNationalSignificantNumber(number)
                regionCodes.firstOrNull { candidateRegion ->
                    val candidateMetadata = phoneUtil.getMetadataForRegion(candidateRegion)
                    if (candidateMetadata.hasLeadingDigits) {
                        phoneUtil.regexCache
                            .getPatternForRegex(candidateMetadata.leadingDigits)
                            .matcher(nationalSignificantNumber)
                            .lookingAt()
                    } else {
                        phoneUtil.getNumberType(candidateMetadata, nationalSignificantNumber) != 12
                    }
                }
            }
        } else {
            // No region list for this code: logged at INFO, and numberRegion stays null for the
            // lookups below.
            RegionPhoneUtil.logger.log(Level.INFO, "Missing/invalid country_code ($countryCode)")
            null
        }
        val numberCountryCode = number.countryCode
        // The region code "001" selects metadata by country code instead of by region.
        val regionMetadata = if ("001" == numberRegion) {
            phoneUtil.getMetadataForNonGeographicalRegion(numberCountryCode)
        } else {
            phoneUtil.getMetadataForRegion(numberRegion)
        }
        // Valid only when metadata was found, the number's country code matches that region's
        // (skipped for "001") and the number type is not 12.
        return regionMetadata != null &&
            ("001" == numberRegion || numberCountryCode == phoneUtil.getCountryCodeForRegion(numberRegion)) &&
            phoneUtil.getNumberType(regionMetadata, RegionPhoneUtil.getNationalSignificantNumber(number)) != 12
    }

    private fun parse(
        numberToParse: String,
        defaultRegion: String
    ): DeliveryOrderMapper {
        if (numberToParse == null) {
            throw NumberParseException(2, "The phone number supplied was null.")
        }
        // Input over 250 characters is refused before any pattern work.
        if (numberToParse.length > 250) {
            throw NumberParseException(5, "The string supplied was too long to parse.")
        }
        val nationalNumber = StringBuilder()
        val numberText = numberToParse.toString()
        val phoneContextIndex = numberText.indexOf(";phone-context=")
        var extension = ""
        // Example: "tel:1234;phone-context=+44" has the marker at 8, so the context starts at 8 +
        // 15 = 23, "+44" is appended, then "1234" from index 4 to 8, giving "+441234".
        if (phoneContextIndex >= 0) {
            // Number given with a phone-context parameter: the context goes first, then the part after "tel:"
            val phoneContextStart = phoneContextIndex + 15
            // The context is used only when it starts with '+' and has at least one character
            // after it; it ends at the next ';' or at the end of the text.
            if (phoneContextStart < numberText.length - 1 && numberText[phoneContextStart] == '+') {
                val phoneContextEnd = numberText.indexOf(';', phoneContextStart)
                if (phoneContextEnd > 0) {
                    nationalNumber.append(numberText.substring(phoneContextStart, phoneContextEnd))
                } else {
                    nationalNumber.append(numberText.substring(phoneContextStart))
                }
            }
            val telIndex = numberText.indexOf("tel:")
            // Without "tel:" the local part starts at index 0; with it, 4 characters later, past
            // the prefix.
            nationalNumber.append(numberText.substring(if (telIndex >= 0) telIndex + 4 else 0, phoneContextIndex))
        } else {
            // Cut the text down to the part that can be a phone number
            val startMatcher = RegionPhoneUtil.validStartCharPattern.matcher(numberText)
            var candidate: CharSequence
            // Text before the first valid start character is dropped, then anything from where a
            // second number starts, then unwanted trailing characters; with no start character the
            // candidate is empty and fails the length check below.
            if (startMatcher.find()) {
                candidate = numberText.subSequence(startMatcher.start(), numberText.length)
                val secondNumberMatcher = RegionPhoneUtil.secondNumberStartPattern.matcher(candidate)
                if (secondNumberMatcher.find()) {
                    candidate = candidate.subSequence(0, secondNumberMatcher.start())
                }
                val trailingMatcher = RegionPhoneUtil.unwantedEndCharPattern.matcher(candidate)
                if (trailingMatcher.find()) {
                    candidate = candidate.subSequence(0, trailingMatcher.start())
                }
            } else {
                candidate = ""
            }
            nationalNumber.append(candidate)
        }
        // Everything from ";isub=" onward is removed; a match at index 0 is left in place.
        val isubIndex = nationalNumber.indexOf(";isub=")
        if (isubIndex > 0) {
            nationalNumber.delete(isubIndex, nationalNumber.length)
        }
        // Fewer than 2 characters, or text not matching validPhoneNumberPattern, is rejected with
        // error type 2.
        if (if (nationalNumber.length < 2) true else !RegionPhoneUtil.validPhoneNumberPattern.matcher(nationalNumber).matches()) {
            throw NumberParseException(2, "The string supplied did not seem to be a phone number.")
        }
        val plusCharsPattern = RegionPhoneUtil.plusCharsPattern
        // An unsupported default region is accepted only when the number begins with plus
        // characters, where the country code must come from the number itself.
        val isSupportedRegion = phoneUtil.supportedRegions.contains(defaultRegion)
        if (!isSupportedRegion && (nationalNumber.length == 0 || !plusCharsPattern.matcher(nationalNumber).lookingAt())) {
            throw NumberParseException(1, "Missing or invalid default region.")
        }
        // The extension is split off only if the text before it is still at least 2 characters and
        // valid; the first non-null group gives the extension, and the match is cut from
        // nationalNumber.
        val extensionMatcher = RegionPhoneUtil.extensionPattern.matcher(nationalNumber)
        if (extensionMatcher.find()) {
            val numberWithoutExtension = nationalNumber.substring(0, extensionMatcher.start())
            if (if (numberWithoutExtension.length < 2) false else RegionPhoneUtil.validPhoneNumberPattern.matcher(numberWithoutExtension).matches()) {
                for (group in 1..extensionMatcher.groupCount()) {
                    if (extensionMatcher.group(group) != null) {
                        extension = extensionMatcher.group(group)
                        nationalNumber.delete(extensionMatcher.start(), nationalNumber.length)
                        break
                    }
                }
            }
        }
        // Written on every call, so an extension from an earlier call does not carry over.
        parseState.hasExtension = extension.length > 0
        parseState.extension = extension
        var regionMetadata = phoneUtil
            .getMetadataForRegion(
                defaultRegion
            )
        var normalizedNumber = StringBuilder()
        // normalizedNumber and parseState are passed in to be filled; a result of 0 sends the
        // number down the else branch below.
        val countryCode = try {
            phoneUtil.extractCountryCode(nationalNumber, regionMetadata, normalizedNumber, parseState)
        } catch (e: NumberParseException) {
            val plusMatcher = plusCharsPattern.matcher(nationalNumber)
            val errorType = e.a
            // Only error type 1 on text starting with plus characters gets a retry on the text
            // after the plus; any other error is rethrown with its type and message.
            if (errorType != 1 || !plusMatcher.lookingAt()) {
                throw NumberParseException(errorType, e.message)
            }
            val codeAfterPlus = phoneUtil.extractCountryCode(
                nationalNumber.substring(plusMatcher.end()),
                regionMetadata,
                normalizedNumber,
                parseState
            )
            // A retry that still yields 0 is an error.
            if (codeAfterPlus == 0) {
                throw NumberParseException(1, "Could not interpret numbers after plus-sign.")
            }
            codeAfterPlus
        }
        // A found code switches the metadata to the number's own region when it differs from the
        // default, so the prefix and length checks below use that region's rules.
        if (countryCode != 0) {
            val numberRegion = phoneUtil.getRegionCodeForCountryCode(countryCode)
            if (numberRegion != defaultRegion) {
                regionMetadata = if ("001" == numberRegion) {
                    phoneUtil.getMetadataForNonGeographicalRegion(countryCode)
                } else {
                    phoneUtil.getMetadataForRegion(numberRegion)
                }
            }
        } else {
            // No country code: the normalized input becomes the number, and the default region's
            // country code is recorded.
            RegionPhoneUtil.normalize(nationalNumber)
            normalizedNumber.append(nationalNumber)
            parseState.countryCode = regionMetadata.countryCode
        }
        // Checked before prefix stripping, then again after it.
        if (normalizedNumber.length < 2) {
            throw NumberParseException(4, "The string supplied is too short to be a phone number.")
        }
        if (regionMetadata != null) {
            val carrierCode = StringBuilder()
            // Stripping works on a copy so the unstripped number can be kept if the length check
            // rejects the shorter form.
            val potentialNationalNumber = StringBuilder(normalizedNumber)
            phoneUtil.stripNationalPrefix(potentialNationalNumber, regionMetadata, carrierCode)
            val lengthResult = RegionPhoneUtil.checkNumberLength(potentialNationalNumber, regionMetadata, 12)
            // The copy replaces the number unless checkNumberLength returns 4, 2 or 5; in those
            // cases the national prefix stays in.
            if (lengthResult != 4 && lengthResult != 2 && lengthResult != 5) {
                normalizedNumber = potentialNationalNumber
            }
        }
        val numberLength = normalizedNumber.length
        if (numberLength < 2) {
            throw NumberParseException(4, "The string supplied is too short to be a phone number.")
        }
        // The final number must be 2 to 17 characters long.
        if (numberLength > 17) {
            throw NumberParseException(5, "The string supplied is too long to be a phone number.")
        }
        // Reset first, since parseState is reused between calls.
        parseState.hasLeadingZero = false
        parseState.leadingZero = false
        parseState.hasNumberOfLeadingZeros = false
        if (normalizedNumber.length > 1 && normalizedNumber[0] == '0') {
            parseState.hasLeadingZero = true
            parseState.leadingZero = true
            var zeroCount = 1
            // The loop stops before the last character, so at least one digit stays out of the
            // count: "000" gives 2, and "0012" also gives 2.
            while (zeroCount < normalizedNumber.length - 1 && normalizedNumber[zeroCount] == '0') {
                zeroCount++
            }
            parseState.numberOfLeadingZeros = zeroCount
            // A single zero does not set hasNumberOfLeadingZeros.
            if (zeroCount != 1) {
                parseState.hasNumberOfLeadingZeros = true
            }
        }
        // Converting to Long drops the leading zeros, which is why they are counted above.
        parseState.nationalNumber = normalizedNumber.toString().toLong()
        return parseState
    }
}
