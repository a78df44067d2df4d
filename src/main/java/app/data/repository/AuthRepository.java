package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.QuaneRio;

import app.ui.model.profile.RecommendationsState;
import app.ui.model.profile.RecommendationsData;

import f.a.l_2;

public interface AuthRepository {

    l_2<QuaneRio> getQuaneRio();


    l_2<EmptyResponse> requestPasswordReset(String email);


    l_2<RecommendationsState> checkAccount(String email);


    l_2<RecommendationsState> login(String email, String password);


    /**
     * All text fields are positional Strings, so swapping two still compiles. Keep the argument
     * order in step with callers and implementations.
     */
    l_2<RecommendationsData> register(String email, String firstName, String lastName, String phone, String birthday, String password, String code, String zipCode, String street, int option, String state, String token);


    l_2<RecommendationsData> registerQuick(String email, String firstName, String lastName, String phone, String birthday, String password, String token);
}
