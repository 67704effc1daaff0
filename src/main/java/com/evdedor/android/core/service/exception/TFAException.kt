/*
 * A UserFriendlyException that can also carry a TFATYPE.
 */
package com.evdedor.android.core.service.exception

class TFAException(detailMessage: String, code: String) : UserFriendlyException(detailMessage, code) {

    enum class TFATYPE {
        EMAIL, AUTHENTICATOR
    }

    constructor(detailMessage: String, code: String, tfaType: TFATYPE) : this(detailMessage, code) {
        this.tfaType = tfaType
    }

    /**
     * Only the three-argument constructor sets this. Reading it on an instance built with the
     * two-argument constructor throws UninitializedPropertyAccessException.
     */
    lateinit var tfaType: TFATYPE

}
