package com.beldanix.lufthansa.lh.CountriesModel;

/**
 * A country's "Names". The countries reply is not requested by any screen, so no field of it is
 * read.
 */
public class Names {
}
