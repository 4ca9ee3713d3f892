package com.dtyunxi.huieryun.identity.auth.api;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.huieryun.identity.vo.LoginVo;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the platform's sign-in gateway: the user of a request is the one in its
 * X-Auth-Token header; a request without a valid token has no user.
 */
@Component
public class AuthTokenFilter extends OncePerRequestFilter {

    public static final String HEADER = "X-Auth-Token";

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String token = request.getHeader(HEADER);
        LoginVo loginVo = token == null ? null : AuthTokenUtil.decodeToken(token);
        ServiceContext.clear();
        ServiceContext.getContext().setRequestUserId(loginVo == null ? null : loginVo.getUserId());
        try {
            chain.doFilter(request, response);
        } finally {
            ServiceContext.clear();
        }
    }
}
