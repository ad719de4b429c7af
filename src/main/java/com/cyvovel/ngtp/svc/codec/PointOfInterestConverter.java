/*
 * Builds a NumberType from a PointOfInterest for encoding. Every optional field follows the same
 * pattern: when the source value is non-null its presence flag is set and the value is copied into
 * a fixed slot, otherwise only the flag is cleared and the slot is left untouched. Nested address
 * and name records are built the same way and attached at the end of their block. Phone numbers
 * are encoded through PhoneCoder, and any ASNException raised by a setter is rethrown unchecked.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.CountedTime;
import com.cyvovel.ngtp.svc.asn.NumberType;
import com.cyvovel.ngtp.svc.asn.FiveOptionalRecord;
import com.cyvovel.ngtp.svc.asn.SixOptionalRecord;

/**
 * Stateless holder for the one static conversion; it keeps no fields.
 */
final class PointOfInterestConverter {
    static NumberType toNgtp(PointOfInterest pointOfInterest) {
        try {
            NumberType numberType = new NumberType();

            // The outer address flag is set before the inner record is built, so an address whose
            // parts are all null still yields a present record with every inner flag cleared.
            if (pointOfInterest.getAddress() != null) {
                numberType.setAddressPresent(true);

                PostalAddress postalAddress = pointOfInterest.getAddress();
                // Address parts go to fixed slots: street to firstText, house number to
                // secondText, city to thirdText, region to fourthText, postal code to fifthText
                // and country to sixthText; the checks below run in a different order from the
                // slots.
                SixOptionalRecord sequence = new SixOptionalRecord();

                if (postalAddress.getCity() != null) {
                    sequence.setCityPresent(true);
                    sequence.thirdText.setValue(postalAddress.getCity());
                } else {
                    sequence.setCityPresent(false);
                }

                if (postalAddress.getCountry() != null) {
                    sequence.setCountryPresent(true);
                    sequence.sixthText.setValue(postalAddress.getCountry());
                } else {
                    sequence.setCountryPresent(false);
                }

                if (postalAddress.getHouseNumber() != null) {
                    sequence.setHouseNumberPresent(true);
                    sequence.secondText.setValue(postalAddress.getHouseNumber());
                } else {
                    sequence.setHouseNumberPresent(false);
                }

                if (postalAddress.getPostalCode() != null) {
                    sequence.setPostalCodePresent(true);
                    sequence.fifthText.setValue(postalAddress.getPostalCode());
                } else {
                    sequence.setPostalCodePresent(false);
                }

                if (postalAddress.getRegion() != null) {
                    sequence.setRegionPresent(true);
                    sequence.fourthText.setValue(postalAddress.getRegion());
                } else {
                    sequence.setRegionPresent(false);
                }

                if (postalAddress.getStreet() != null) {
                    sequence.setStreetPresent(true);
                    sequence.firstText.setValue(postalAddress.getStreet());
                } else {
                    sequence.setStreetPresent(false);
                }

                // The record is attached only after all its flags are set; with a null address,
                // secondRecord is not assigned by this method.
                numberType.secondRecord = sequence;

            } else {
                numberType.setAddressPresent(false);
            }

            // Top-level text slots are subject to firstText, category to secondText, freetext to
            // thirdText, organization to fourthText, enhanced POI URL to fifthText, email to
            // sixthText and URL to seventhText.
            if (pointOfInterest.getCategory() != null) {
                numberType.setCategoryPresent(true);
                numberType.secondText.setValue(pointOfInterest.getCategory());
            } else {
                numberType.setCategoryPresent(false);
            }

            if (pointOfInterest.getEmail() != null) {
                numberType.setEmailPresent(true);
                numberType.sixthText.setValue(pointOfInterest.getEmail());
            } else {
                numberType.setEmailPresent(false);
            }

            if (pointOfInterest.getEnhPOIurl() != null) {
                numberType.setEnhPoiUrlPresent(true);
                numberType.fifthText.setValue(pointOfInterest.getEnhPOIurl());
            } else {
                numberType.setEnhPoiUrlPresent(false);
            }

            if (pointOfInterest.getFreetext() != null) {
                numberType.setFreetextPresent(true);
                numberType.thirdText.setValue(pointOfInterest.getFreetext());
            } else {
                numberType.setFreetextPresent(false);
            }

            // Latitude goes in the pair's first element and longitude in the second, both taken in
            // the NGTP form the coordinates object supplies.
            if (pointOfInterest.getGeoCoordinates() != null) {
                numberType.setGeoCoordinatesPresent(true);
                numberType.pair.setFirst(pointOfInterest.getGeoCoordinates().getNgtpLatitude());
                numberType.pair.setSecond(pointOfInterest.getGeoCoordinates().getNgtpLongitude());
            } else {
                numberType.setGeoCoordinatesPresent(false);
            }

            // As with the address, a present name whose parts are all null still produces a
            // record, with all five inner flags false.
            if (pointOfInterest.getName() != null) {
                numberType.setNamePresent(true);

                PersonName personName = pointOfInterest.getName();
                // Name parts map as family name to firstText, first name to secondText, middle
                // name to thirdText, prefix to fourthText and suffix to fifthText, so the family
                // name leads although it is checked second.
                FiveOptionalRecord sequence = new FiveOptionalRecord();

                if (personName.getFirstName() != null) {
                    sequence.setFirstNamePresent(true);
                    sequence.secondText.setValue(personName.getFirstName());
                } else {
                    sequence.setFirstNamePresent(false);
                }

                if (personName.getFamilyName() != null) {
                    sequence.setFamilyNamePresent(true);
                    sequence.firstText.setValue(personName.getFamilyName());
                } else {
                    sequence.setFamilyNamePresent(false);
                }

                if (personName.getMiddleName() != null) {
                    sequence.setMiddleNamePresent(true);
                    sequence.thirdText.setValue(personName.getMiddleName());
                } else {
                    sequence.setMiddleNamePresent(false);
                }

                if (personName.getPrefix() != null) {
                    sequence.setPrefixPresent(true);
                    sequence.fourthText.setValue(personName.getPrefix());
                } else {
                    sequence.setPrefixPresent(false);
                }

                if (personName.getSuffix() != null) {
                    sequence.setSuffixPresent(true);
                    sequence.fifthText.setValue(personName.getSuffix());
                } else {
                    sequence.setSuffixPresent(false);
                }

                numberType.firstRecord = sequence;

            } else {
                numberType.setNamePresent(false);
            }

            if (pointOfInterest.getOrganization() != null) {
                numberType.setOrganizationPresent(true);
                numberType.fourthText.setValue(pointOfInterest.getOrganization());
            } else {
                numberType.setOrganizationPresent(false);
            }

            // Each of the four phones is encoded independently into its own CountedTime slot,
            // firstTime through fourthTime; a null phone1 does not shift phone2 into the first
            // slot.
            if (pointOfInterest.getPhone1() != null) {
                numberType.setPhone1Present(true);
                CountedTime phone1 = PhoneCoder.encodePhone(pointOfInterest.getPhone1());
                numberType.firstTime = phone1;
            } else {
                numberType.setPhone1Present(false);
            }

            if (pointOfInterest.getPhone2() != null) {
                numberType.setPhone2Present(true);
                CountedTime phone2 = PhoneCoder.encodePhone(pointOfInterest.getPhone2());
                numberType.secondTime = phone2;
            } else {
                numberType.setPhone2Present(false);
            }

            if (pointOfInterest.getPhone3() != null) {
                numberType.setPhone3Present(true);
                CountedTime phone3 = PhoneCoder.encodePhone(pointOfInterest.getPhone3());
                numberType.thirdTime = phone3;
            } else {
                numberType.setPhone3Present(false);
            }

            if (pointOfInterest.getPhone4() != null) {
                numberType.setPhone4Present(true);
                CountedTime phone4 = PhoneCoder.encodePhone(pointOfInterest.getPhone4());
                numberType.fourthTime = phone4;
            } else {
                numberType.setPhone4Present(false);
            }

            // The subject has no presence flag and is written on every call, unlike every other
            // text field here.
            numberType.firstText.setValue(pointOfInterest.getSubject());

            if (pointOfInterest.getUrl() != null) {
                numberType.setUrlPresent(true);
                numberType.seventhText.setValue(pointOfInterest.getUrl());
            } else {
                numberType.setUrlPresent(false);
            }

            // A null useAsDestination is encoded as false, so the Boolean's three states collapse
            // to two; fifteenthFlag is set directly rather than through a presence setter.
            boolean val = (pointOfInterest.getUseAsDestination() == null ? false : pointOfInterest.getUseAsDestination());
            numberType.fifteenthFlag.value = val;

            // An empty attribute array counts as absent, the same as null. For two attributes the
            // sequence is sized to 2, and items 0 and 1 each receive that attribute's key in first
            // and its value in second.
            if (pointOfInterest.getPOIAttributes() != null && pointOfInterest.getPOIAttributes().length > 0) {
                numberType.setPoiAttributesPresent(true);

                numberType.sequence.setSize(pointOfInterest.getPOIAttributes().length);
                for (int i = 0; i < pointOfInterest.getPOIAttributes().length; i++) {
                    numberType.sequence.itemAt(i).first.setValue(pointOfInterest.getPOIAttributes()[i].getKey());
                    numberType.sequence.itemAt(i).second.setValue(pointOfInterest.getPOIAttributes()[i].getValue());
                }
            } else {
                numberType.setPoiAttributesPresent(false);
            }

            return numberType;

        } catch (ASNException e) {
            // Only the message is kept in the unchecked exception, so callers see a
            // RuntimeException instead of the checked ASNException.
            throw new RuntimeException(e.getMessage());
        }
    }

}
