/*
 * Lists the six states a transaction can report, from success to failure.
 */
package com.daltavik.core.entities.payments;

public enum TransactionStatus {
	SUCCEEDED, PAID, PENDING, IN_TRANSIT, CANCELED, FAILED
}
