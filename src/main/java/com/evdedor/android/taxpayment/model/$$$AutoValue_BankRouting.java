/*
 * Immutable value holding the eight BankRouting fields, any of which may be null. It implements
 * the abstract getters and gives value-based toString, equals and hashCode. The nested Builder
 * collects values and passes them in a fixed order to the AutoValue_BankRouting constructor. Two
 * instances are equal exactly when every field matches, and equal instances produce equal hashes.
 */
package com.evdedor.android.taxpayment.model;

abstract class $$$AutoValue_BankRouting extends BankRouting {

    private final Long id;
    private final String city;
    private final String state;
    private final String country;
    private final String address;
    private final String bankName;
    private final String postalCode;
    private final String routingNumber;

    /**
     * Parameter order must match the argument order in Builder.build. Several neighbouring
     * parameters are all String, so a swap would still compile and quietly put values in the wrong
     * fields.
     */
    $$$AutoValue_BankRouting(
            final Long id,
            final String city,
            final String state,
            final String country,
            final String address,
            final String bankName,
            final String postalCode,
            final String routingNumber) {
        this.id = id;
        this.city = city;
        this.state = state;
        this.country = country;
        this.address = address;
        this.bankName = bankName;
        this.postalCode = postalCode;
        this.routingNumber = routingNumber;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * Every field is listed even when null, which prints as the text null, e.g.
     * "BankRouting{id=null, city=null, ...}".
     */
    @Override
    public String toString() {
        return "BankRouting{"
                + "id=" + id + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "country=" + country + ", "
                + "address=" + address + ", "
                + "bankName=" + bankName + ", "
                + "postalCode=" + postalCode + ", "
                + "routingNumber=" + routingNumber
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BankRouting, not only this class, and compares through the other object's
        // getters. For each field, two nulls count as equal and a null against a value does not.
        if (o instanceof BankRouting) {
            BankRouting that = (BankRouting) o;
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
                    && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
                    && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
                    && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
                    && (this.bankName == null ? that.getBankName() == null : this.bankName.equals(that.getBankName()))
                    && (this.postalCode == null ? that.getPostalCode() == null : this.postalCode.equals(that.getPostalCode()))
                    && (this.routingNumber == null ? that.getRoutingNumber() == null : this.routingNumber.equals(that.getRoutingNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as
        // 0, so field order changes the result. With id 5 the first step gives 1000003 ^ 5 =
        // 1000006; later multiplications wrap on int overflow, which is harmless. The fields are
        // the same ones equals compares, which keeps equal objects' hashes equal.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (bankName == null) ? 0 : bankName.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (routingNumber == null) ? 0 : routingNumber.hashCode();
        return h;
    }

    /**
     * Mutable, reusable builder. A field whose setter is never called stays null, build checks
     * nothing, and each build call makes a new instance from the current values.
     */
    static final class Builder extends BankRouting.Builder {
        private Long id;
        private String city;
        private String state;
        private String country;
        private String address;
        private String bankName;
        private String postalCode;
        private String routingNumber;
        Builder() {
        }
        /**
         * Setters return this for chaining, and calling one again overwrites the earlier value.
         */
        @Override
        public BankRouting.Builder id(final Long id) {
            this.id = id;
            return this;
        }
        @Override
        public BankRouting.Builder city(final String city) {
            this.city = city;
            return this;
        }
        @Override
        public BankRouting.Builder state(final String state) {
            this.state = state;
            return this;
        }
        @Override
        public BankRouting.Builder country(final String country) {
            this.country = country;
            return this;
        }
        @Override
        public BankRouting.Builder address(final String address) {
            this.address = address;
            return this;
        }
        @Override
        public BankRouting.Builder bankName(final String bankName) {
            this.bankName = bankName;
            return this;
        }
        @Override
        public BankRouting.Builder postalCode(final String postalCode) {
            this.postalCode = postalCode;
            return this;
        }
        @Override
        public BankRouting.Builder routingNumber(final String routingNumber) {
            this.routingNumber = routingNumber;
            return this;
        }
        /**
         * Arguments follow the order the constructor above declares: id, city, state, country,
         * address, bankName, postalCode, routingNumber.
         */
        @Override
        public BankRouting build() {
            return new AutoValue_BankRouting(
                    this.id,
                    this.city,
                    this.state,
                    this.country,
                    this.address,
                    this.bankName,
                    this.postalCode,
                    this.routingNumber);
        }
    }

}
