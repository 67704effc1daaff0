/*
 * Lists the kinds of requirement, each paired with a human-readable label. The label differs from
 * the constant name in case and spacing, e.g. BACKGROUND_CHECK versus "Background Check". A label
 * string must therefore be matched against typeName, not passed to valueOf.
 */
package com.evdedor.android.laborcloud.model

enum class RequirementType(val typeName: String) {
    AGREEMENT(typeName = "Agreement"),
    AVAILABILITY(typeName = "Availability"),
    BACKGROUND_CHECK(typeName = "Background Check"),
    CERTIFICATION(typeName = "Certification"),
    COMPANY_TYPE(typeName = "Company Type"),
    CONFIRMED_BANK_ACCOUNT(typeName = "Confirmed Bank Account"),
    COUNTRY(typeName = "Country"),
    DOCUMENT(typeName = "Document"),
    DRUG_TEST(typeName = "Drug Test"),
    INDUSTRY(typeName = "Industry"),
    INSURANCE(typeName = "Insurance"),
    LABOR_CLOUD_MEMBERSHIP(typeName = "Labor Cloud Membership"),
    LICENSE(typeName = "License"),
    MAXIMUM_ABANDONED_ASSIGNMENTS(typeName = "Maximum Abandoned Assignments"),
    MAXIMUM_CANCELLED_ASSIGNMENTS(typeName = "Maximum Cancelled Assignments"),
    /**
     * Matching is exact, so the hyphen and the lowercase "time" must appear exactly like this in
     * any compared string.
     */
    MINIMUM_ON_TIME_ARRIVAL(typeName = "Minimum On-time Arrival"),
    MINIMUM_ON_TIME_DELIVERABLES(typeName = "Minimum On-time Deliverables"),
    MINIMUM_SATISFACTION_RATING(typeName = "Minimum Satisfaction Rating"),
    MOBILE_PHONE(typeName = "Mobile Phone"),
    PROFILE_VIDEO(typeName = "Profile Video"),
    SURVEY(typeName = "Survey"),
    TEST(typeName = "Test"),
    TRAVEL_DISTANCE(typeName = "Travel Distance"),
    UPLOADED_RESUME(typeName = "Uploaded Resume"),
    VERIFIED_TAX_INFORMATION(typeName = "Verified Tax Information"),
    WORKER_TYPE(typeName = "Worker Type")
}
