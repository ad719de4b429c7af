package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.CountedTime;
import com.cyvovel.ngtp.svc.asn.types.NumberType;
import com.cyvovel.ngtp.svc.asn.types.PersonNameSequence;
import com.cyvovel.ngtp.svc.asn.types.PostalAddressSequence;

final class PointOfInterestConverter {
    static NumberType toNgtp(PointOfInterest pointOfInterest) {
        try {
            NumberType numberType = new NumberType();

            if (pointOfInterest.getAddress() != null) {
                numberType.setAddressPresent(true);

                PostalAddress postalAddress = pointOfInterest.getAddress();
                PostalAddressSequence sequence = new PostalAddressSequence();

                if (postalAddress.getCity() != null) {
                    sequence.setCityPresent(true);
                    sequence.city.setValue(postalAddress.getCity());
                } else {
                    sequence.setCityPresent(false);
                }

                if (postalAddress.getCountry() != null) {
                    sequence.setCountryPresent(true);
                    sequence.country.setValue(postalAddress.getCountry());
                } else {
                    sequence.setCountryPresent(false);
                }

                if (postalAddress.getHouseNumber() != null) {
                    sequence.setHouseNumberPresent(true);
                    sequence.houseNumber.setValue(postalAddress.getHouseNumber());
                } else {
                    sequence.setHouseNumberPresent(false);
                }

                if (postalAddress.getPostalCode() != null) {
                    sequence.setPostalCodePresent(true);
                    sequence.postalCode.setValue(postalAddress.getPostalCode());
                } else {
                    sequence.setPostalCodePresent(false);
                }

                if (postalAddress.getRegion() != null) {
                    sequence.setRegionPresent(true);
                    sequence.region.setValue(postalAddress.getRegion());
                } else {
                    sequence.setRegionPresent(false);
                }

                if (postalAddress.getStreet() != null) {
                    sequence.setStreetPresent(true);
                    sequence.street.setValue(postalAddress.getStreet());
                } else {
                    sequence.setStreetPresent(false);
                }

                numberType.address = sequence;

            } else {
                numberType.setAddressPresent(false);
            }

            if (pointOfInterest.getCategory() != null) {
                numberType.setCategoryPresent(true);
                numberType.category.setValue(pointOfInterest.getCategory());
            } else {
                numberType.setCategoryPresent(false);
            }

            if (pointOfInterest.getEmail() != null) {
                numberType.setEmailPresent(true);
                numberType.email.setValue(pointOfInterest.getEmail());
            } else {
                numberType.setEmailPresent(false);
            }

            if (pointOfInterest.getEnhPOIurl() != null) {
                numberType.setEnhPoiUrlPresent(true);
                numberType.enhPoiUrl.setValue(pointOfInterest.getEnhPOIurl());
            } else {
                numberType.setEnhPoiUrlPresent(false);
            }

            if (pointOfInterest.getFreetext() != null) {
                numberType.setFreetextPresent(true);
                numberType.freetext.setValue(pointOfInterest.getFreetext());
            } else {
                numberType.setFreetextPresent(false);
            }

            if (pointOfInterest.getGeoCoordinates() != null) {
                numberType.setGeoCoordinatesPresent(true);
                numberType.geoCoordinates.setLatitude(pointOfInterest.getGeoCoordinates().getNgtpLatitude());
                numberType.geoCoordinates.setLongitude(pointOfInterest.getGeoCoordinates().getNgtpLongitude());
            } else {
                numberType.setGeoCoordinatesPresent(false);
            }

            if (pointOfInterest.getName() != null) {
                numberType.setNamePresent(true);

                PersonName personName = pointOfInterest.getName();
                PersonNameSequence sequence = new PersonNameSequence();

                if (personName.getFirstName() != null) {
                    sequence.setFirstNamePresent(true);
                    sequence.firstName.setValue(personName.getFirstName());
                } else {
                    sequence.setFirstNamePresent(false);
                }

                if (personName.getFamilyName() != null) {
                    sequence.setFamilyNamePresent(true);
                    sequence.familyName.setValue(personName.getFamilyName());
                } else {
                    sequence.setFamilyNamePresent(false);
                }

                if (personName.getMiddleName() != null) {
                    sequence.setMiddleNamePresent(true);
                    sequence.middleName.setValue(personName.getMiddleName());
                } else {
                    sequence.setMiddleNamePresent(false);
                }

                if (personName.getPrefix() != null) {
                    sequence.setPrefixPresent(true);
                    sequence.prefix.setValue(personName.getPrefix());
                } else {
                    sequence.setPrefixPresent(false);
                }

                if (personName.getSuffix() != null) {
                    sequence.setSuffixPresent(true);
                    sequence.suffix.setValue(personName.getSuffix());
                } else {
                    sequence.setSuffixPresent(false);
                }

                numberType.name = sequence;

            } else {
                numberType.setNamePresent(false);
            }

            if (pointOfInterest.getOrganization() != null) {
                numberType.setOrganizationPresent(true);
                numberType.organization.setValue(pointOfInterest.getOrganization());
            } else {
                numberType.setOrganizationPresent(false);
            }

            if (pointOfInterest.getPhone1() != null) {
                numberType.setPhone1Present(true);
                CountedTime phone1 = PhoneCoder.encodePhone(pointOfInterest.getPhone1());
                numberType.phone1 = phone1;
            } else {
                numberType.setPhone1Present(false);
            }

            if (pointOfInterest.getPhone2() != null) {
                numberType.setPhone2Present(true);
                CountedTime phone2 = PhoneCoder.encodePhone(pointOfInterest.getPhone2());
                numberType.phone2 = phone2;
            } else {
                numberType.setPhone2Present(false);
            }

            if (pointOfInterest.getPhone3() != null) {
                numberType.setPhone3Present(true);
                CountedTime phone3 = PhoneCoder.encodePhone(pointOfInterest.getPhone3());
                numberType.phone3 = phone3;
            } else {
                numberType.setPhone3Present(false);
            }

            if (pointOfInterest.getPhone4() != null) {
                numberType.setPhone4Present(true);
                CountedTime phone4 = PhoneCoder.encodePhone(pointOfInterest.getPhone4());
                numberType.phone4 = phone4;
            } else {
                numberType.setPhone4Present(false);
            }

            numberType.subject.setValue(pointOfInterest.getSubject());

            if (pointOfInterest.getUrl() != null) {
                numberType.setUrlPresent(true);
                numberType.url.setValue(pointOfInterest.getUrl());
            } else {
                numberType.setUrlPresent(false);
            }

            boolean val = (pointOfInterest.getUseAsDestination() == null ? false : pointOfInterest.getUseAsDestination());
            numberType.useAsDestination.value = val;

            if (pointOfInterest.getPOIAttributes() != null && pointOfInterest.getPOIAttributes().length > 0) {
                numberType.setPoiAttributesPresent(true);

                for (int i = 0; i < pointOfInterest.getPOIAttributes().length; i++) {
                    numberType.poiAttributes.setSize(pointOfInterest.getPOIAttributes().length);
                    numberType.poiAttributes.elementAt(i).first.setValue(pointOfInterest.getPOIAttributes()[i].getKey());
                    numberType.poiAttributes.elementAt(i).second.setValue(pointOfInterest.getPOIAttributes()[i].getKey());
                }
            } else {
                numberType.setPoiAttributesPresent(false);
            }

            return numberType;

        } catch (ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
