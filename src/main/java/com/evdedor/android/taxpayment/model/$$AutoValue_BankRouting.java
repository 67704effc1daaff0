/*
 * Adds copy-with-one-change methods to the bank routing record. Each with-method builds a new
 * AutoValue_BankRouting from the given value plus the other seven read through getters, leaving
 * the receiver unchanged.
 */
package com.evdedor.android.taxpayment.model;

abstract class $$AutoValue_BankRouting
        extends $$$AutoValue_BankRouting {

    /**
     * Passes all eight values unchanged to the superclass constructor in the same order.
     * Like-typed neighbours such as city and state would swap silently if reordered.
     */
    $$AutoValue_BankRouting(
         Long id, 
         String city, 
         String state, 
         String country, 
         String address, 
         String bankName, 
         String postalCode, 
         String routingNumber) {
        super(id, city, state, country, address, bankName, postalCode, routingNumber);
    }

    @Override
    public final BankRouting withId(Long id) {
        // The with-methods are final, so subclasses cannot change this copying. Passing null
        // stores null for that value, and each call always returns a new object rather than the
        // receiver.
        return new AutoValue_BankRouting(id, getCity(), getState(), getCountry(), getAddress(), getBankName(), getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withCity(String city) {
        return new AutoValue_BankRouting(getId(), city, getState(), getCountry(), getAddress(), getBankName(), getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withState(String state) {
        return new AutoValue_BankRouting(getId(), getCity(), state, getCountry(), getAddress(), getBankName(), getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withCountry(String country) {
        return new AutoValue_BankRouting(getId(), getCity(), getState(), country, getAddress(), getBankName(), getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withAddress(String address) {
        return new AutoValue_BankRouting(getId(), getCity(), getState(), getCountry(), address, getBankName(), getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withBankName(String bankName) {
        return new AutoValue_BankRouting(getId(), getCity(), getState(), getCountry(), getAddress(), bankName, getPostalCode(), getRoutingNumber());
    }

    @Override
    public final BankRouting withPostalCode(String postalCode) {
        return new AutoValue_BankRouting(getId(), getCity(), getState(), getCountry(), getAddress(), getBankName(), postalCode, getRoutingNumber());
    }

    @Override
    public final BankRouting withRoutingNumber(String routingNumber) {
        return new AutoValue_BankRouting(getId(), getCity(), getState(), getCountry(), getAddress(), getBankName(), getPostalCode(), routingNumber);
    }

}
