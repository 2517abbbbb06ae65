package com.beldanix.lufthansa.lh.CountriesModel;

/**
 * Contents of "CountryResource". The countries reply is not requested by any screen, so no field
 * of it is read.
 */
public class CountryResource {
}
