/*
 * Looks up an annotation of the given type on the method an AspectJ join point intercepted, by
 * matching the signature's name and parameter types on the target object's runtime class.
 */
package work.heling.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AspectUtil {

    private static final Logger logger = LoggerFactory.getLogger(AspectUtil.class);

    public static <T extends Annotation> T getAnnotation(JoinPoint point, Class<T> clazz) {
        Class<?> aClass = point.getTarget().getClass();
        MethodSignature ms = (MethodSignature) point.getSignature();
        Method method;
        try{
            // getDeclaredMethod searches only the target's own runtime class, so an inherited
            // method not redeclared there ends in the catch.
            method = aClass.getDeclaredMethod(ms.getName(), ms.getParameterTypes());
        }catch (NoSuchMethodException e){
            logger.error("获取注解失败", e);
            // Callers get null both here and when the method exists without the annotation.
            return null;
        }
        return method.getAnnotation(clazz);
    }
}
