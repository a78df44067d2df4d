/*
 * Fetches client charges from the repository in fixed batches of 20 and maps each raw list to
 * display transaction records.
 */
package app.payment.gateway;

import app.data.repository.ChargeRepository;
import app.mapping.ChargeMapper;
import app.ui.model.booking.TransactionRecord;

import io.reactivex.Observable;

import java.util.List;

public class ClientChargeGatewayImpl implements ClientChargeGateway {

	public ChargeRepository chargeRemote;
	public ChargeMapper chargeMapper;

	public ClientChargeGatewayImpl(ChargeRepository chargeRepository) {
		this.chargeRemote = chargeRepository;
		chargeMapper = new ChargeMapper();
	}

	@Override
	public Observable<List<TransactionRecord>> getCharges() {
		return chargeRemote.getClientCharges(0, 20)
				.map(charges -> chargeMapper.mapList(charges));
	}

	@Override
	public Observable<List<TransactionRecord>> getChargesPage(int page) {
		// The page is zero-based, and the first argument is page * 20 in int arithmetic: page 2
		// passes 40 and 20, while page 0 passes the same 0 and 20 as getCharges.
		return chargeRemote.getClientCharges(page * 20, 20)
				.map(charges -> chargeMapper.mapList(charges));
	}
}
