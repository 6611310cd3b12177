/*
 * Carries a WeChat user's nickname, avatar URL and union id in public mutable fields, each filled
 * by its own setter.
 */
package unnamed;

public class WechatLoginEvent {
    public String nickname;
    public String avatarUrl;
    public String unionId;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
