package app.adloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 리플렉션과 관련된 헬퍼 클래스
 */
public class ReflectionHelper {
  /**
   * 클래스와 그 상위 클래스들에서 {@link Class#getDeclaredMethod(String, Class[])}로 메소드를 찾습니다.
   *
   * @param klass 메소드의 시작 레벨의 클래스.
   * @param methodName {@code null} 일 수 없는, 조사할 메소드의 이름.
   * @param paramTypes 메소드 매개변수의 타입. <b>메소드에 매개변수가 없으면 이 항목을 누락할 수 있습니다.</b>
   *
   * @throws NullPointerException methodName or paramTypes이 {@code null} 일 경우 발생.
   * @throws NoSuchMethodException 메소드를 찾을 수 없을 때 발생.
   */
  @Nullable
  public static Method getDeclaredMethodInHierarchy(
          @Nullable Class<?> klass, @NonNull String methodName, @NonNull Class<?>... paramTypes)
          throws NoSuchMethodException {
    // A parameterless lookup passes an empty array, so only a null array fails this check.
    Preconditions.checkNotNull(methodName);
    Preconditions.checkNotNull(paramTypes);

    // Walks up from klass through each superclass. A null klass, for example an invoker built with
    // a null target, goes straight to NoSuchMethodException.
    while (klass != null) {
      try {
        return klass.getDeclaredMethod(methodName, paramTypes);
      } catch (NoSuchMethodException e) {
        klass = klass.getSuperclass();
      }
    }

    throw new NoSuchMethodException();
  }

  /**
   * Collects parameter types and values in call order, then resolves and invokes the method
   * reflectively. accessible defaults to true, so a private method found by the declared-method
   * lookup can be called; useNullTarget keeps its default of false because nothing shown sets it.
   */
  public static class MethodInvoker {
    @Nullable
    private final Object target;

    @NonNull
    private final String methodName;

    @Nullable
    private Class<?> targetClass;

    @NonNull
    private final List<Class<?>> paramTypes;

    @NonNull
    private final List<Object> args;

    private boolean accessible = true;
    private boolean useNullTarget;

    public MethodInvoker(@Nullable Object target, @NonNull String methodName) {
      Preconditions.checkNotNull(methodName);

      this.target = target;
      this.methodName = methodName;
      this.paramTypes = new ArrayList<>();
      this.args = new ArrayList<>();

      this.targetClass = target != null ? target.getClass() : null;
    }

    /**
     * Set 매개변수.
     *
     * @param paramClass 반드시 메소드가 기대하는 타입이 아닐 수도 있습니다. 이 항목은 단지 메소드를 위한
     *                   실제적인 시그니처를 찾을 때 사용될 뿐입니다.
     * @param param 대상 메소드로 전달될 매개변수.
     */
    @NonNull
    public <T> MethodInvoker addParameter(@NonNull Class<T> paramClass, @Nullable T param) {
      Preconditions.checkNotNull(paramClass);

      // Types and values are appended side by side, so each index describes the same parameter in
      // both lists.
      this.paramTypes.add(paramClass);
      this.args.add(param);
      return this;
    }

    /**
     * Call the method.
     *
     * @throws IllegalAccessException 메소드에 접근할 수 없을 때 발생.
     * @throws java.lang.reflect.InvocationTargetException 메소드를 호출하는 데 있어서 오류가 있을 때 발생.
     */
    @Nullable
    public Object invoke() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Class<?>[] parameters = new Class<?>[paramTypes.size()];
      // The lookup matches the declared classes exactly, so a subtype passed as paramClass will
      // not find a method declared with its supertype.
      Class<?>[] paramTypeArray = paramTypes.toArray(parameters);

      Method method = ReflectionHelper.getDeclaredMethodInHierarchy(targetClass, methodName, paramTypeArray);

      if (accessible) {
        method.setAccessible(true);
      }

      Object argArray[] = args.toArray();
      return method.invoke(useNullTarget ? null : target, argArray);
    }
  }
}
