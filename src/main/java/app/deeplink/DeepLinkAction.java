package app.deeplink;

import android.net.Uri;

/**
 * Implementations keep values parsed in matches for execute, so call them in that order.
 */
public interface DeepLinkAction {
    /**
     * Определяет, соответствует ли полученная ссылка текущему обработчику.
     * @param link ссылка для обрабатывания.
     * @return true, если обработчик может этом занбчтья.
     */
    boolean matches(Uri link);

    /**
     * Выполняет обрбаботку ссылки.
     */
    void execute();
}
