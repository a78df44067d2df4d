/*
 * Contract for the account flow: checking an email, logging in, requesting a password reset,
 * fetching a QuaneRio and signing up either a professional or a client. Each call returns an
 * Observable. The professional sign-up also takes code, address, option and state fields that the
 * client sign-up lacks.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.QuaneRio;

import app.ui.model.profile.RecommendationsState;
import app.ui.model.profile.RecommendationsData;

import io.reactivex.Observable;

public interface AuthRepository {

    Observable<QuaneRio> getQuaneRio();


    Observable<EmptyResponse> requestPasswordReset(String email);


    Observable<RecommendationsState> checkAccount(String email);


    Observable<RecommendationsState> login(String email, String password);


    Observable<RecommendationsData> signUpPro(String email, String firstName, String lastName, String phone, String birthday, String password, String code, String zipCode, String street, int option, String state, String token);


    Observable<RecommendationsData> signUpClient(String email, String firstName, String lastName, String phone, String birthday, String password, String token);
}
