/*
 * Declares one suspending call that takes a string and yields a Flow of Result values carrying
 * OrderDetail.
 */
package app.repository;

import app.result.Result;

import com.vallario.core.model.order.OrderDetail;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EmailVerificationService {
    public abstract Object sendVerificationEmail(String str, Continuation<? super Flow<? extends Result<OrderDetail>>> continuation);
}
