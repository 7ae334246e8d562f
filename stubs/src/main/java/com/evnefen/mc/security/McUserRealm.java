package com.evnefen.mc.security;

import com.evnefen.mc.dto.UserResource;
import com.evnefen.mc.entity.EdiAppUser;
import com.evnefen.mc.repository.EdiAppUserRepository;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.crypto.hash.Md5Hash;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

/**
 * Stand-in for the sign-in of the app's server (which can't be had): a Shiro realm on the users
 * table. The password is stored as its MD5 hex and checked against the MD5 of the one given; the
 * user's resource codes are the permissions, service methods being named by their method name.
 */
public class McUserRealm extends AuthorizingRealm {

	private final EdiAppUserRepository userRepository;

	public McUserRealm(EdiAppUserRepository userRepository) {
		super(new HashedCredentialsMatcher(Md5Hash.ALGORITHM_NAME));
		this.userRepository = userRepository;
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
		EdiAppUser user = userRepository.findUser(((UsernamePasswordToken) token).getUsername());
		return user == null ? null : new SimpleAuthenticationInfo(user.getUserId(), user.getPassword(), getName());
	}

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
		for (UserResource resource : userRepository.findResources((String) getAvailablePrincipal(principals))) {
			info.addStringPermission(resource.getResCode());
		}
		return info;
	}
}
